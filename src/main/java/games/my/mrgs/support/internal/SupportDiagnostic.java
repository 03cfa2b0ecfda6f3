/*
 * Empty public class whose implicit no-arg constructor allows reflective creation.
 */
package games.my.mrgs.support.internal;

public final class SupportDiagnostic {
}
