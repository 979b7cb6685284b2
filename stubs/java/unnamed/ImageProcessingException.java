// Stand-in for the image cropper's base exception: a message-only exception.
package unnamed;

public class ImageProcessingException extends Exception {
    public ImageProcessingException(String message) {
        super(message);
    }
}
