// Stand-in for a Google Mobile Ads internal: a pipeline stage producing a T.
package ad.loading;

public interface ResultStage<T> {
    PipelineInput input();

    ResultFuture start(PipelineInput input);
}
