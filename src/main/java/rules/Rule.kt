package rules

import variables.Scope

fun interface RuleCondition {
    fun evaluate(scope: Scope): Any?
}

/** A rule whose [condition] is evaluated in a scope. */
class Rule(val condition: RuleCondition)
