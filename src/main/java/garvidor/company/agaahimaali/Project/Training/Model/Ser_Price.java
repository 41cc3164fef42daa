/*
 * An empty public class with no fields or methods, so it carries no data.
 */
package garvidor.company.agaahimaali.Project.Training.Model;

public class Ser_Price {
}
