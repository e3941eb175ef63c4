/*
 * Callback interface whose single onClick method receives one boolean flag, isLoaded.
 */
package net.dalteto.appzuri.videostatusking.manager;

public interface HandleAdsListerner {
    public void onClick(boolean isLoaded);
}
