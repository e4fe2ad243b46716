// Stand-in for a Google Mobile Ads internal: what a pipeline starts from.
package ad.loading;

import android.content.Context;

public class PipelineInput {
    public final Context context;
    public final AdRequestResult requestResult;

    public PipelineInput(PipelineInputBuilder builder) {
        context = builder.context;
        requestResult = builder.requestResult;
    }
}
