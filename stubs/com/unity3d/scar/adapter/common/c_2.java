// Stand-in for Unity Ads' SCAR ads error handler under the shrunk name c_2.
package com.unity3d.scar.adapter.common;

public interface c_2 {
    void handleError(a_2 error);
}
