// Stand-in for the runtime package aws.smithy.kotlin.runtime.client: only what this library calls.
package aws.smithy.kotlin.runtime.client

class ExecutionContext
