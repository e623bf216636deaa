package com.brivatec.gremorelib;

/**
 * Answers of the privacy-policy dialog and of its retention dialog.
 */
public abstract class IPolicyDialogCallback {

    /** The user agreed. */
    public abstract void onSure();

    /** The user declined for good. */
    public abstract void onCancel();

    /** The user-agreement link was tapped. */
    public abstract void onClickUserPolicy();

    /** The privacy-policy link was tapped. */
    public abstract void onClickPrivacyPolicy();
}
