/*
 * Reuses Ser_SendTiket's data list and meta unchanged under another type name.
 */
package garvidor.company.agaahimaali.Project.Tiket.Model;

public class Ser_Search_ticket extends Ser_SendTiket {
}
