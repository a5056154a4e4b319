// Stand-in for the file-manager library's exception (the library is not served here).
package com.zp.z_file.content;

public class ZFileException extends RuntimeException {
    public ZFileException(String message) {
        super(message);
    }
}
