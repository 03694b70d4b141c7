/*
 * Something passed to native calls must expose its buffer handle.
 */
package stec.jenie;

public interface NativeParameter {

	public long getNativeBufferHandle();
	
	public Object clone();

}
