/*
 * Callback interface whose onClick receives a Data item together with a fullText string.
 */
package net.dalteto.appzuri.videostatusking.manager;

import net.dalteto.appzuri.videostatusking.models.Data;

public interface RecyclerCallback {
    public void onClick(Data data,String fullText);
}
