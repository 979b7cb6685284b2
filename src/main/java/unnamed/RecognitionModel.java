package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Point;

import org.tensorflow.lite.DataType;
import org.tensorflow.lite.Interpreter;
import org.tensorflow.lite.Tensor;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The note's handwriting recogniser: an encoder that reads the strokes as a sequence of points
 * and a decoder that writes the formula one token at a time. The decoder takes the last token,
 * its hidden state and the encoder's outputs, in that order, and gives the token scores and the
 * next hidden state. ready is false when the models could not be loaded.
 */
public class RecognitionModel {
    public static final String START_TOKEN = "<start>";
    public static final String END_TOKEN = "<end>";

    public boolean ready;
    public ModelConfig config;
    public Interpreter encoder;
    public Interpreter decoder;

    /** Maps a model shipped in the assets into memory; the asset must be stored uncompressed. */
    public static MappedByteBuffer loadModelBuffer(Context context, String path) throws IOException {
        try (AssetFileDescriptor descriptor = context.getAssets().openFd(path);
             FileInputStream stream = new FileInputStream(descriptor.getFileDescriptor())) {
            return stream.getChannel().map(FileChannel.MapMode.READ_ONLY, descriptor.getStartOffset(), descriptor.getDeclaredLength());
        }
    }

    /**
     * The formula of the strokes (lists of points), its tokens separated by spaces; "" when the
     * model is not ready or there is nothing drawn.
     */
    public synchronized String recognize(List strokes) {
        if (!ready || strokes.isEmpty()) {
            return "";
        }
        if (config.inputShape != null && !config.inputShape.isEmpty()) {
            int[] shape = new int[config.inputShape.size()];
            for (int i = 0; i < shape.length; i++) {
                shape[i] = config.inputShape.get(i);
            }
            encoder.resizeInput(0, shape);
            encoder.allocateTensors();
        }
        Tensor inputTensor = encoder.getInputTensor(0);
        int[] inputShape = inputTensor.shape();
        int features = inputShape[inputShape.length - 1];
        float[] sequence = toSequence(strokes, config.inputSequenceLength, features);
        ByteBuffer input = newBuffer(inputTensor);
        for (int i = 0; i < inputTensor.numElements() && i < sequence.length; i++) {
            input.putFloat(i * 4, sequence[i]);
        }
        Map<Integer, Object> encoded = new HashMap<>();
        for (int i = 0; i < encoder.getOutputTensorCount(); i++) {
            encoded.put(i, newBuffer(encoder.getOutputTensor(i)));
        }
        encoder.runForMultipleInputsOutputs(new Object[]{input}, encoded);

        int endIndex = config.wordToIndex.containsKey(END_TOKEN) ? config.wordToIndex.get(END_TOKEN) : -1;
        int token = config.wordToIndex.containsKey(START_TOKEN) ? config.wordToIndex.get(START_TOKEN) : 0;
        ByteBuffer hidden = ByteBuffer.allocateDirect(config.numLayers * config.batchSize * config.hiddenStateSize * 4).order(ByteOrder.nativeOrder());
        StringBuilder formula = new StringBuilder();
        for (int step = 0; step < config.formulaSize; step++) {
            Tensor tokenTensor = decoder.getInputTensor(0);
            ByteBuffer tokenInput = newBuffer(tokenTensor);
            if (tokenTensor.dataType() == DataType.FLOAT32) {
                tokenInput.putFloat(0, token);
            } else {
                tokenInput.putInt(0, token);
            }
            Object[] inputs = new Object[2 + encoded.size()];
            inputs[0] = tokenInput;
            inputs[1] = rewound(hidden);
            for (int i = 0; i < encoded.size(); i++) {
                inputs[2 + i] = rewound((ByteBuffer) encoded.get(i));
            }
            Tensor scoreTensor = decoder.getOutputTensor(0);
            ByteBuffer scores = newBuffer(scoreTensor);
            ByteBuffer nextHidden = newBuffer(decoder.getOutputTensor(1));
            Map<Integer, Object> outputs = new HashMap<>();
            outputs.put(0, scores);
            outputs.put(1, nextHidden);
            decoder.runForMultipleInputsOutputs(inputs, outputs);
            token = argMax(scores, scoreTensor.numElements());
            if (token == endIndex) {
                break;
            }
            String word = config.indexToWord.get(token);
            if (word != null && !word.equals(START_TOKEN)) {
                if (formula.length() > 0) {
                    formula.append(' ');
                }
                formula.append(word);
            }
            hidden = nextHidden;
        }
        return formula.toString();
    }

    /**
     * The strokes as length points of features values each: x and y, scaled by the larger side of
     * the strokes' bounds so both fall in 0..1, then 1 at the last point of a stroke. Longer
     * drawings are sampled evenly; shorter ones are padded with zeros.
     */
    public static float[] toSequence(List strokes, int length, int features) {
        List<float[]> points = new ArrayList<>();
        float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (Object item : strokes) {
            List stroke = (List) item;
            for (int i = 0; i < stroke.size(); i++) {
                Point point = (Point) stroke.get(i);
                points.add(new float[]{point.x, point.y, i == stroke.size() - 1 ? 1f : 0f});
                minX = Math.min(minX, point.x);
                minY = Math.min(minY, point.y);
                maxX = Math.max(maxX, point.x);
                maxY = Math.max(maxY, point.y);
            }
        }
        float[] sequence = new float[length * features];
        if (points.isEmpty()) {
            return sequence;
        }
        float scale = Math.max(1f, Math.max(maxX - minX, maxY - minY));
        int count = Math.min(length, points.size());
        for (int i = 0; i < count; i++) {
            float[] point = points.get(points.size() <= length ? i : (int) ((long) i * points.size() / length));
            float[] values = {(point[0] - minX) / scale, (point[1] - minY) / scale, point[2]};
            for (int f = 0; f < features && f < values.length; f++) {
                sequence[i * features + f] = values[f];
            }
        }
        return sequence;
    }

    public static ByteBuffer newBuffer(Tensor tensor) {
        return ByteBuffer.allocateDirect(tensor.numBytes()).order(ByteOrder.nativeOrder());
    }

    public static ByteBuffer rewound(ByteBuffer buffer) {
        buffer.rewind();
        return buffer;
    }

    public static int argMax(ByteBuffer scores, int count) {
        int best = 0;
        for (int i = 1; i < count; i++) {
            if (scores.getFloat(i * 4) > scores.getFloat(best * 4)) {
                best = i;
            }
        }
        return best;
    }
}
