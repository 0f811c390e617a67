/*
 * Wraps the Feature returned by a create-feature call; feature stays null when the builder was
 * never given one.
 */
package aws.sdk.kotlin.services.evidently.model

class CreateFeatureResponse private constructor(builder: Builder) {
    val feature: Feature? = builder.feature

    public class Builder {
        public var feature: Feature? = null

        @PublishedApi
        internal fun build(): CreateFeatureResponse = CreateFeatureResponse(this)
    }
}
