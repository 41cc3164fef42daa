/*
 * Enumerates two message kinds, MESSAGE and DATE, each declared with a number.
 */
package garvidor.company.agaahimaali.utils;

public enum TYPE_MESSAGE {
    MESSAGE(0),
    DATE(1);

    TYPE_MESSAGE(int value) {}
}
