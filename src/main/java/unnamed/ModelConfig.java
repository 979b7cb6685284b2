package unnamed;

import java.util.HashMap;
import java.util.List;

/**
 * The recogniser's tokenizer data: the formula tokens and their indices both ways, the encoder's
 * input shape and sequence length, the decoder's hidden state size and layers, and the most
 * tokens a formula may have.
 */
public class ModelConfig {
    public HashMap<String, Integer> wordToIndex = new HashMap<>();
    public HashMap<Integer, String> indexToWord = new HashMap<>();
    public List<Integer> inputShape;
    public int batchSize;
    public int numLayers;
    public int formulaSize;
    public int hiddenStateSize;
    public int inputSequenceLength;
}
