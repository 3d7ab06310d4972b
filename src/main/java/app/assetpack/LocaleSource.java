package app.assetpack;

/** Built by ExecutorProvider kind 2. */
public final class LocaleSource {
}
