/*
 * Holds one permission name as a string constant in nested class permission.
 */
package com.velnelia.animal_sounds;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.velnelia.animal_sounds.permission.C2D_MESSAGE";
    }
}
