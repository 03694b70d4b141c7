/*
 * Checked exception for native failures that carries an integer error code and an optional cause.
 * Constructors with a code put it in the message, as "open failed: 5".
 */
package stec.jenie;

/**
 * Indicates that an error has occured in a native method. 
 */
public final class NativeException extends java.lang.Exception {

  private int error_code;
  private Throwable root_cause;

  /**
   * Leaves error_code at 0 and the cause null.
   */
  public NativeException() {}
  
  public NativeException(int error_code) {
    super(String.valueOf(error_code));
    this.error_code = error_code;
  }
  
  public NativeException(int error_code, String message) {
    super(message+": "+error_code);
    this.error_code = error_code;
  }

  public NativeException(String message) {
    super(message);
    // -1 marks that no native code was given.
    error_code = -1;
  }

  public NativeException(Throwable cause) {
    super(cause.getMessage());
    root_cause = cause;
    error_code = -1;
  }

  public final int getErrorCode() {
    return error_code;
  }
  
  public final Throwable getRootCause() {
    return root_cause;
  }
  
}
