package app.keys;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

/**
 * A signature that does nothing.
 */
public final class EmptySignature implements Key
{
	/**
	 * Shared instance; it contributes no bytes to a digest, so a key built on it depends only on
	 * its other parts.
	 */
	public static final EmptySignature EMPTY = new EmptySignature( );

	// #region Construct

	public EmptySignature( )
	{
	}

	// #endregion

	// #region *** Key implementation ***

	@Override
	public final void updateDiskCacheKey( MessageDigest messageDigest )
	{
		/** Do nothing. */
	}

	// #endregion

	// #region *** Object override ***

	@Override
	public final String toString( )
	{
		// Gives a fixed label for logs, since the instance carries no state.
		return "EmptySignature";
	}

	// #endregion
}
