package app.futures;

import app.platformview.CallResult;

import java.util.HashMap;
import java.util.function.Consumer;

/**
 * Kind 6 answers a platform view resize call once the view reports its new size {width, height};
 * a null size is an error.
 */
public class ResultRelay implements Consumer<double[]> {
    private final CallResult result;

    public ResultRelay(CallResult result, int kind) {
        // The kind is not stored; this class only answers resize calls.
        this.result = result;
    }

    @Override
    public void accept(double[] size) {
        if (size == null) {
            result.error("error", "Failed to resize the platform view", null);
            return;
        }
        HashMap<String, Object> answer = new HashMap<>();
        // Index 0 is the width and index 1 the height, boxed as Double; e.g. {320.0, 240.0}
        // answers {width=320.0, height=240.0}.
        answer.put("width", size[0]);
        answer.put("height", size[1]);
        result.success(answer);
    }
}
