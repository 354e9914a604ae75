// Stand-in for solanaj's transaction type, which no served package holds: a bare type.
package org.p2p.solanaj.core

interface ITransactionData
