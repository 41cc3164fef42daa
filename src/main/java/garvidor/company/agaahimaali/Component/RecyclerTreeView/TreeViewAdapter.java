/*
 * Empty class with no members or behavior.
 */
package garvidor.company.agaahimaali.Component.RecyclerTreeView;

public class TreeViewAdapter {
}
