/*
 * Used as a Predicate over eCPM values. A null value fails, and a value equal to the threshold
 * passes; for example, 5.0 passes with a threshold of 5.0.
 */
package fkhelper;

import com.brivatec.gremorelib.feedevent.RuleUnit;

import java.util.function.Predicate;

/**
 * Keeps the eCPM values at or above a rule's threshold.
 */
public final class EcpmFilter implements Predicate<Float> {
    public final RuleUnit rule;

    public EcpmFilter(RuleUnit rule) {
        this.rule = rule;
    }

    @Override
    public boolean test(Float ecpm) {
        return ecpm != null && ecpm >= rule.threshold;
    }
}
