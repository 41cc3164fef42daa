/*
 * Custom javax.inject scope for bindings that share one instance per scoped component.
 */
package garvidor.company.agaahimaali.Network;

import javax.inject.Scope;

@Scope
public @interface RetrofitScope {}
