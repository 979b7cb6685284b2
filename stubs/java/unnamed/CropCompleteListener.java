// Stand-in for the image cropper's OnCropImageCompleteListener: the crop activity listens; no member is called through this type.
package unnamed;

public interface CropCompleteListener {
}
