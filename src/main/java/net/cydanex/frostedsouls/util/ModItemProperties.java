/*
 * An empty class with no members; nothing here runs.
 */
package net.cydanex.frostedsouls.util;

public class ModItemProperties {
}
