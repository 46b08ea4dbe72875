/*
 * Log levels a LogConfig can name; D is its one constant.
 */
package ru.pelraro.util.log;

public enum Level {
    D
}
