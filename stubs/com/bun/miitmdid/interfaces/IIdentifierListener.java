// Stand-in for the MSA OAID SDK (not served by the registries): a device without OAID support.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void onSupport(IdSupplier supplier);
}
