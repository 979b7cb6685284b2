// Stand-in for Firebase's ComponentRegistrar: only the member the app calls.
package com.google.firebase.components;

import java.util.List;

public interface ComponentRegistrar {
    List getComponents();
}
