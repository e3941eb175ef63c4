/*
 * Subclass of the support FileProvider that adds nothing, inheriting all behavior.
 */
package net.dalteto.appzuri.videostatusking.manager;

import android.support.v4.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
