package com.brivatec.gremorelib.outmanager.listener;

public abstract class IRemoveProgressListener {

    public abstract void removeProgressListener();

}
