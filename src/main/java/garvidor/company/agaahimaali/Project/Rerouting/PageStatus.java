/*
 * Six states a rerouting screen can be in, with no behaviour.
 */
package garvidor.company.agaahimaali.Project.Rerouting;

enum PageStatus {
    NOWIFI,
    MAIN,
    LOADING,
    RETRY,
    PVLOADING,
    NODATA
}
