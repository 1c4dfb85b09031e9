package com.brivatec.gremorelib.outmanager.listener;

public abstract class ISplashListener {

    public abstract void showRisk2PrivacyDialog();

    public abstract void pauseProgressLoading();

    public abstract void resumeProgressLoading();

    public abstract void cancelProgressLoading();

}
