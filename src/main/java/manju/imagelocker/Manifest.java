/*
 * Holds one app-specific permission name as a string constant.
 */
package manju.imagelocker;

public final class Manifest { 
	public static final class permission { 
		public static final String C2D_MESSAGE="manju.imagelocker.permission.C2D_MESSAGE"; 
		} 
}
