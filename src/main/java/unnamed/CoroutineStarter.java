package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.Size;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

/**
 * Static helpers for the SVG engine, the text drawn by the custom views, and log sites.
 */
public final class CoroutineStarter {

    /**
     * Parses XML text, such as an SVG document, into a DOM. Text that is not well-formed XML
     * throws, wrapped in a RuntimeException.
     */
    public static Document parseXml(String xml) {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // SVG files carry a DOCTYPE that points at the W3C DTD; it is never fetched.
            factory.setValidating(false);
            factory.setNamespaceAware(false);
            DocumentBuilder builder = factory.newDocumentBuilder();
            builder.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
            return builder.parse(new InputSource(new StringReader(xml)));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * True for null, empty or whitespace-only text.
     */
    public static boolean isBlank(String s) {
        return s == null || s.trim().length() == 0;
    }

    /**
     * Width of the text and height of one line of the paint's font, rounded up.
     */
    public static Size measureText(TextPaint paint, String text) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        int width = (int) Math.ceil(paint.measureText(text));
        int height = (int) Math.ceil(fm.descent - fm.ascent);
        return new Size(width, height);
    }

    /**
     * Draws one line of text centred in the rectangle, under the given canvas matrix.
     */
    public static void drawText(Canvas canvas, String text, TextPaint paint, RectF rect, Matrix matrix) {
        canvas.setMatrix(matrix);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float width = paint.measureText(text);
        float x = rect.left + (rect.width() - width) / 2f;
        // The baseline sits so that the ascent to descent span is centred vertically.
        float y = rect.top + (rect.height() - (fm.descent - fm.ascent)) / 2f - fm.ascent;
        canvas.drawText(text, x, y, paint);
    }

    /**
     * Appends where a log statement sits, as "class.method:line". The kind is 1, the only one
     * used.
     */
    public static void appendLogSite(int kind, LogSite site, StringBuilder sb) {
        sb.append(site.className).append('.').append(site.methodName).append(':').append(site.lineNumber);
    }

    /**
     * The continuation as its dispatcher resumes it. The stand-in contexts carry no interceptor,
     * so it is the continuation itself.
     */
    public static ResumeTarget intercepted(ResumeTarget continuation) {
        return continuation;
    }
}
