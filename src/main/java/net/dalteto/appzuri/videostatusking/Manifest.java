/*
 * Holds the app's C2D_MESSAGE permission name as a constant.
 */
package net.dalteto.appzuri.videostatusking;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "net.dalteto.appzuri.videostatusking.permission.C2D_MESSAGE";
  }
}
