package com.brivatec.gremorelib.outmanager.listener;

/**
 * Detaches the splash progress updates once loading has ended.
 */
public abstract class IRemoveProgressListener {

    public abstract void removeProgressListener();
}
