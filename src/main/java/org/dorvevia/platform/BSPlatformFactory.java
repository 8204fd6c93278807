/*
 * Hands out one shared BSPlatform, created on the first call and returned on every later call,
 * whatever pPlatform holds.
 */
package org.dorvevia.platform;

public final class BSPlatformFactory{
	private static BSPlatform platformImpl = null;
	
	public static BSPlatform getPlatformImpl(String pPlatform)
	{
		if (platformImpl == null)
		{
			platformImpl = new BSPlatformAndroidDL();
		}
		
		return platformImpl;
	}

}
