// Stand-in for the maker's base library: a bare type, as nothing calls a member.
package com.particle.base.iaa

class FeeMode
