package cloud

// Written for the rebuild: the name the route library's upload action imports from this (renamed)
// package for the web API's result codes.

typealias ErrorCode = errors.ErrorCode
