// Stand-in for the runtime's operation package: the context is only handed along.
package aws.smithy.kotlin.runtime.operation

/**
 * Holds nothing here, unlike the runtime's context, which carries attributes for the call.
 */
class ExecutionContext
