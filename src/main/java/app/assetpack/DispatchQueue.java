package app.assetpack;

/** Built by ExecutorProvider kind 3. */
public final class DispatchQueue {
}
