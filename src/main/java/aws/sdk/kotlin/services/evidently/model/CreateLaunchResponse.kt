/*
 * Wraps the Launch returned by a create-launch call; launch stays null unless the builder set it.
 */
package aws.sdk.kotlin.services.evidently.model

class CreateLaunchResponse private constructor(builder: Builder) {
    val launch: Launch? = builder.launch

    public class Builder {
        public var launch: Launch? = null

        @PublishedApi
        internal fun build(): CreateLaunchResponse = CreateLaunchResponse(this)
    }
}
