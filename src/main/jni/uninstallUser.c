/*
 * Native library "uninstallUser", loaded by MainActivity's static initializer.
 * No Java code calls into it, so it exports nothing: it only has to load.
 */
