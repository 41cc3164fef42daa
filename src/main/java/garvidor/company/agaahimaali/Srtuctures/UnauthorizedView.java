/*
 * Receives the log-out signal a presenter sends when the server answers with status 203.
 */
package garvidor.company.agaahimaali.Srtuctures;

public interface UnauthorizedView {
    void SetLogOut();
}
