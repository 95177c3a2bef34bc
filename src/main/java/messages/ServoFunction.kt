package messages

/**
 * Written for the rebuild (missing from the first commit): the SERVOn_FUNCTION value of one output and the name of the function it
 * stands for in the vehicle's table (empty when the table lacks it), as ParameterController.getServoFunction builds it.
 */
data class ServoFunction(val value: Int, val name: String)
