// Stand-in for a Google Mobile Ads internal: one load's pipeline; its stage runs the fetch.
package ad.loading;

public class AdPipeline {
    public final PipelineInput input;
    public final Fetcher fetcher;
    public final DataSourceBinding dataSource;
    public final NullAdListener listener;

    public AdPipeline(PipelineInput input, Fetcher fetcher, DataSourceBinding dataSource, NullAdListener listener) {
        this.input = input;
        this.fetcher = fetcher;
        this.dataSource = dataSource;
        this.listener = listener;
    }

    public ResultStage<StageResult> stage() {
        return new ResultStage<StageResult>() {
            @Override
            public PipelineInput input() {
                return input;
            }

            @Override
            public ResultFuture start(PipelineInput stageInput) {
                return fetcher.fetch(stageInput, dataSource);
            }
        };
    }
}
