/*
 * Callback interface whose one method, onClose, takes no arguments and returns nothing.
 */
package net.dalteto.appzuri.videostatusking.interfaces;

public interface AdsCloseListeners {
    public void onClose();
}
