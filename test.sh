#!/bin/sh
# Builds, then runs each job's lines on the stand-in console and counts the output lines that match.
mvn -q package -Dmaven.test.skip dependency:build-classpath -Dmdep.outputFile=target/cp || exit 1
echo
passed=0 failed=0
check() { # lines, pattern, count
    rm -rf plugins
    count=$(printf "$1" | java -cp target/classes:$(cat target/cp) org.bukkit.Server 2>&1 | grep -cE "$2")
    [ $count = $3 ] && passed=$((passed + 1)) || { failed=$((failed + 1)); echo "FAILED: $1"; }
}
check 'S riftmace give\nS hit Zombie\n' 'Zombie velocity Vector\[x=0.0, y=0.4, z=0.8\]|30 PORTAL|ENDERMAN|Rift activated' 4
check 'S riftmace give\nS hit Z\nS hit Z\n' 'velocity|activated|on cooldown' 3
check 'A+riftmace.bypass riftmace give\nA hit Z\nB hit Z\n' 'velocity|Gave' 1
check 'A hit Z\nS riftmace give A\nA hit Z\nS riftmace give N\n' 'velocity|Name an online' 2
check 'S riftmace cooldown 0\nS riftmace reload\nS riftmace give\nS hit Z\nS hit Z\n' activated 2
check 'S riftmace cooldown soon\n' 'number: soon' 1
check 'S riftmace re?\n' '^\[reload\]$' 1
echo "$passed passed, $failed failed"
[ $failed = 0 ]
