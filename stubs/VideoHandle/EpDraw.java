package VideoHandle;

/**
 * Stand-in for EpMedia's picture overlay (EpMedia is not served): a picture file drawn over the
 * video at (x, y), in video pixels, scaled to width x height and turned clockwise by the rotation
 * in degrees about its centre. An animated picture (GIF) loops for as long as the video lasts.
 */
public class EpDraw {
    final String picPath;
    final int x;
    final int y;
    final float width;
    final float height;
    final boolean animation;
    double rotate;

    public EpDraw(String picPath, int x, int y, float width, float height, boolean animation) {
        this.picPath = picPath;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.animation = animation;
    }

    public void setRotate(double degrees) {
        rotate = degrees;
    }
}
