/*
 * Policy dialog button and link callbacks; each defaults to doing nothing.
 */
package com.brivatec.gremorelib;

public abstract class IPolicyDialogCallback {
    public void onClickUserPolicy() {
    }

    public void onSure() {
    }

    public void onCancel() {
    }

    public void onClickPrivacyPolicy() {
    }
}
