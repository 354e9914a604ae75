// Stand-in for the maker's base library: bare types, as nothing calls a member.
package com.particle.base.data

class WebOutput

interface WebServiceCallback<T>
